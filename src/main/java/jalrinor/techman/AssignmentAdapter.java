/*
 * Feeds a RecyclerView with Category rows through the assignment_category_item layout, each row
 * showing a name and an image. RecyclerView's onCreateViewHolder and onBindViewHolder forward to
 * inflateViewHolder and bindAssignmentAt. Binding reads the Category at the position and passes
 * its name and image URL to bindAssignment. A row click travels from its view holder to the
 * AssignmentClickListener as an adapter position. Each holder receives the listener when it is
 * created, so setOnAssignmentClickListener must be called before the list first creates its rows.
 */
package jalrinor.techman;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class AssignmentAdapter  extends RecyclerView.Adapter<AssignmentAdapter.AssignmentViewHolder>
{
	   private QuizDatabaseHelper dbHelper;
	   private List<Category> items;
	   private Context context;
	   /**
	    * Read only in inflateViewHolder. Each holder captures the value current at its creation,
	    * so a later change does not reach rows that already exist.
	    */
	   private AssignmentAdapter.AssignmentClickListener listener;
	   
	   public AssignmentAdapter(Context context,List<Category> items,QuizDatabaseHelper dbHelper){
		   this.context = context;
		   this.items = items;
		   this.dbHelper = dbHelper;
	   }
	
	   @Override
	    public void onBindViewHolder(AssignmentAdapter.AssignmentViewHolder holder, int position) {
	          bindAssignmentAt(holder, position);
	    }
	
	   @Override
	    public AssignmentAdapter.AssignmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	         return  inflateViewHolder(parent, viewType);
	    }
	    
	   @Override
	    public int getItemCount() {
	        // The count follows the list passed in, so changes to that list show only after the
	        // caller notifies the adapter.
	        return items.size();
	    }

    /**
     * description receives the item's image URL. A non-null value goes to Glide together with the
     * image view; null falls back to the launcher icon.
     */
    private void bindAssignment(AssignmentViewHolder holder, String title, String description, int position) {

        if (description != null) {
            Glide.with(context).load(description).into(holder.image);
        } else {
            holder.image.setImageResource(R.mipmap.ic_launcher);
        }

        holder.title.setText(title);

    }


    /**
     * Throws for a position outside the list; RecyclerView binds only positions below
     * getItemCount. A Category whose image URL was never set gets the launcher icon.
     */
    public void bindAssignmentAt(AssignmentViewHolder holder, int position) {
        Category category = items.get(position);
        bindAssignment(holder, category.getName(), category.getImageUrl(), position);
    }

    public void setOnAssignmentClickListener(AssignmentAdapter.AssignmentClickListener listener)
    {
    	this.listener = listener;
    }
    
    public AssignmentAdapter.AssignmentViewHolder  inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot false, RecyclerView adds the view itself while the parent's layout
        // params still apply.
        View v = inflater.inflate(R.layout.assignment_category_item, parent, false);

        // Return a new holder instance
        return new AssignmentAdapter.AssignmentViewHolder(v, listener);
    }

    public static class AssignmentViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView subtitle;
        public ImageView image;

        public AssignmentViewHolder(View itemView,final AssignmentClickListener listener) {
            super(itemView);

            image = itemView.findViewById(R.id.assignment_image_view);
            title = itemView.findViewById(R.id.courseTitleId);
            subtitle = itemView.findViewById(R.id.textView2);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        // Clicks are skipped while getAdapterPosition() returns NO_POSITION, so only valid indexes
                        // reach the listener.
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onAssignmentClick(position);
                        }
                    }
                }
            });
        }
    }

    public interface AssignmentClickListener {
        void onAssignmentClick(int position);
    }

}

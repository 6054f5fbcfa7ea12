/*
 * Lists Category rows in a RecyclerView through the quiz_category_item layout, with a name and an
 * image per row. onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and
 * bindCategoryAt. bindCategoryAt pulls the Category at the position and hands its name and image
 * URL to bindCategory. A tap on a row reaches the CategoryClickListener as the adapter position.
 * Each holder keeps the listener it was given at creation, so setOnCategoryClickListener has to
 * run before the first rows are created.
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

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>
{
	   private QuizDatabaseHelper dbHelper;
	   private List<Category> categories;
	   private Context context;
	   /**
	    * Passed into every new holder by inflateViewHolder. Holders made before a later set keep
	    * the earlier value, possibly null, and then ignore taps.
	    */
	   private CategoryAdapter.CategoryClickListener clickListener;
	   
	   public CategoryAdapter(Context context,List<Category> categories,QuizDatabaseHelper dbHelper){
		   this.context = context;
		   this.categories = categories;
		   this.dbHelper = dbHelper;
	   }
	
	   @Override
	    public void onBindViewHolder(CategoryAdapter.CategoryViewHolder holder, int position) {
	          bindCategoryAt(holder, position);
	    }
	
	   @Override
	    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	         return  inflateViewHolder(parent, viewType);
	    }
	    
	   @Override
	    public int getItemCount() {
	        // Counts the shared list directly, so edits to it need a notify call before the view
	        // reflects them.
	        return categories.size();
	    }

    /**
     * description receives the category's image URL. A non-null value goes to Glide together with
     * the image view; null shows the launcher icon instead.
     */
    private void bindCategory(CategoryViewHolder holder, String title, String description, int position) {

        if (description != null) {
            Glide.with(context).load(description).into(holder.image);
        } else {
            holder.image.setImageResource(R.mipmap.ic_launcher);
        }

        holder.title.setText(title);

    }


    /**
     * Categories loaded by QuizDatabaseHelper.getCategoriesByParent never have an image URL set,
     * so they bind with the launcher icon.
     */
    public void bindCategoryAt(CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        bindCategory(holder, category.getName(), category.getImageUrl(), position);
    }

    public void setOnCategoryClickListener(CategoryAdapter.CategoryClickListener clickListener)
    {
    	this.clickListener = clickListener;
    }
    
    public CategoryAdapter.CategoryViewHolder  inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot false, RecyclerView attaches the row itself, yet the parent's layout
        // params still apply.
        View v = inflater.inflate(R.layout.quiz_category_item, parent, false);

        // Return a new holder instance
        return new CategoryAdapter.CategoryViewHolder(v, clickListener);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView subtitle;
        public ImageView image;

        public CategoryViewHolder(View itemView,final CategoryClickListener listener) {
            super(itemView);

            image = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.textViewCourseName);
            subtitle = itemView.findViewById(R.id.textView2);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        // Clicks are dropped while getAdapterPosition() returns NO_POSITION, so the listener never
                        // gets an invalid index.
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onCategoryClick(position);
                        }
                    }
                }
            });
        }
    }

    public interface CategoryClickListener {
        void onCategoryClick(int position);
    }

}

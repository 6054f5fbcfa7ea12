/*
 * Plain record of one quiz category: its database id, parent id, name and an optional image URL.
 * Top-level categories use parent id 0, as in the seeded rows.
 */
package jalrinor.techman;

public class Category {

	private String name;
	private int id;
	private int parentId;
	private String imageUrl;
	
	/**
	 * Fields stay null or 0 until the setters run.
	 */
	public Category(){
		
	}

	public Category(int parent, String name) {

		this.parentId = parent;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getParentId() {
		return parentId;
	}
	
	public void setImageUrl(String url){
		this.imageUrl = url;
	}

	public void setParentId(int parent) {
		this.parentId = parent;
	}

	public String getName() {
		return name;
	}
	
	
	public String getImageUrl(){
		return imageUrl;
	}

}

/*
 * Data holder for a lesson's title, summary, URL and order; only the title and summary can be read
 * back.
 */
package jalrinor.techman;

public class Lesson {
	
	private String title;
	private String summary;
	private String url;
	private int order;
	
	public String getTitle() {
		return title;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}

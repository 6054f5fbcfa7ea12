/*
 * A pair of two strings, set once in the constructor and only read afterwards, used for a question
 * and its answer.
 */
package jalrinor.techman;

/**
 * A question as the key and its answer as the value.
 */
public class KeyValueBean {

	private String key;
	private String value;

	public KeyValueBean(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}

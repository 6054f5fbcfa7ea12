/*
 * Receives the single string result of an operation.
 */
package jalrinor.techman;

public interface StringCallback {
    void onStringResult(String result);
}

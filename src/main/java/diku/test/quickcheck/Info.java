/*
 * Wraps one value, fixed at construction, returned by getValue.
 */
package diku.test.quickcheck;

public abstract class Info<T> {
  protected T value;
  
  protected Info(T value) {
    this.value = value;
  }
  
  public T getValue() {
    return value;
  }
}

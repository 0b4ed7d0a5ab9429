/*
 * Picks one of its generators with equal chance on each call and casts its value to T through the
 * class token, since the generator array is raw.
 */
package diku.test.quickcheck;

public final class OneOf<T> extends Generator<T> {
  private Generator[] generators;
  private Class<? extends T> classT;
  
  public OneOf(Class<? extends T> classT, Generator... generators) {
    this.classT = classT;
    this.generators = generators;
  }
  
  @Override
  public T next() {
    // With no generators, nextInt(0) throws IllegalArgumentException.
    int index = random.nextInt(generators.length);
    return classT.cast(generators[index].next());
  }
}

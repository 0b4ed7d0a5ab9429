/*
 * An Iterable that yields a fixed number of values, 10 by default, drawn from a generator on
 * demand. Nothing is stored: each iterator keeps its own count, so every iteration starts over and
 * produces new values.
 */
package diku.test.quickcheck;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Values<T> implements Iterable<T> {
  private static final int DEFAULT_MAX_RUNS = 10;
  
  private int maxRuns;
  private Generator<T> generator;
  
  public Values(Generator<T> generator) {
    this(generator, DEFAULT_MAX_RUNS);
  }
  
  public Values(Generator<T> generator, int maxRuns) {
    this.generator = generator;
    this.maxRuns = maxRuns;
  }
  
  @Override
  public Iterator<T> iterator() {
    return new ValueIterator();
  }
  
  private class ValueIterator implements Iterator<T> {
    private int runs;
    
    @Override
    public boolean hasNext() {
      return runs < maxRuns;
    }
    
    @Override
    public T next() {
      // Past maxRuns values the iterator is exhausted, as the Iterator contract requires.
      if (!hasNext())
        throw new NoSuchElementException();
      
      runs++;
      return generator.next();
    }
    
    @Override
    public void remove() {
      // Ignore
    }
  }
}

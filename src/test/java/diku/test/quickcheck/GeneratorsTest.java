/*
 * Checks the quickcheck generators through Values, which yields a fixed number of drawn values,
 * for counts, ranges, lengths and which sources OneOf draws from.
 */
package diku.test.quickcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.junit.Test;

public class GeneratorsTest {
  /**
   * Once its count is used up, the iterator must report no more values and throw
   * NoSuchElementException from next.
   */
  @Test(expected = NoSuchElementException.class)
  public void valuesYieldExactlyTheirCount() {
    Iterator<Integer> values = new Values<Integer>(new IntegerGenerator(), 3).iterator();
    
    for (int i = 0; i < 3; ++i)
      values.next();
    
    assertEquals(false, values.hasNext());
    values.next();
  }
  
  @Test
  public void integersStayInTheirRangeAndReachBothEnds() {
    Set<Integer> seen = new HashSet<Integer>();
    
    // Bounds are inclusive; over 1000 draws of five values, missing any one is very unlikely, so
    // all five must appear.
    for (int value : new Values<Integer>(new IntegerGenerator(-2, 2), 1000))
      seen.add(value);
    
    assertEquals(Set.of(-2, -1, 0, 1, 2), seen);
  }
  
  @Test
  public void stringsAndIterablesKeepTheirLengths() {
    // Generated strings hold only letters and digits and are 2 to 4 characters long.
    for (String text : new Values<String>(new StringGenerator(2, 4), 200))
      assertTrue(text, text.matches("[A-Za-z0-9]{2,4}"));
    
    for (Iterable<Integer> iterable : new Values<Iterable<Integer>>(new IterableGenerator<Integer>(new IntegerGenerator(), 1, 3), 200)) {
      int length = 0;
      
      for (Integer value : iterable)
        ++length;
      
      assertTrue(length >= 1 && length <= 3);
    }
  }
  
  @Test
  public void oneOfDrawsOnlyFromItsGenerators() {
    Set<Integer> seen = new HashSet<Integer>();
    
    // Each inner generator yields a single constant, so a value shows which generator made it;
    // both must be used and nothing else may appear.
    for (int value : new Values<Integer>(new OneOf<Integer>(Integer.class, new IntegerGenerator(1, 1), new IntegerGenerator(5, 5)), 200))
      seen.add(value);
    
    assertEquals(Set.of(1, 5), seen);
  }
}

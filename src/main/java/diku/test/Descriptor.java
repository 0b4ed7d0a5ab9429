/*
 * Converts the descriptor once, on the first getJavaDescriptor call, and caches the result. The
 * older JVM form is parsed by getJavaTypes and getJavaType, which consume one type at a time and
 * hand back a Tuple of the converted type and the unparsed rest. For the quoted form, the return
 * type is cut from the text and the arguments are kept as they are. Names ending in ".<init>" are
 * reported as constructors.
 */
package diku.test;

/**
 * Turns a JVM method descriptor into Java-like text, e.g. "spreadsheet.Position.getRow()I" becomes
 * "method int spreadsheet.Position.getRow()"; so does the form that NoSuchMethodError gives since
 * JDK 11, "'int spreadsheet.Position.getRow()'".
 */
public class Descriptor {
  private String jvmDescriptor;
  private String javaDescriptor;
  
  public Descriptor(String descriptor) {
    this.jvmDescriptor = descriptor;
  }
  
  /**
   * Null means not yet computed; later calls return the cached text.
   */
  public String getJavaDescriptor() {
    if (javaDescriptor == null)
      computeJavaDescriptor();
      
    return javaDescriptor;
  }
  
  private void computeJavaDescriptor() {
    String descriptor = jvmDescriptor;
    String javaType = null;
    
    // Since JDK 11 the types are in Java syntax already, the return type first and a space after it.
    if (descriptor.startsWith("'")) {
      // For "'int spreadsheet.Position.getRow()'" the space is at 4, so javaType is "int", and
      // cutting from 5 to one before the end leaves "spreadsheet.Position.getRow()".
      javaType = descriptor.substring(1, descriptor.indexOf(' '));
      descriptor = descriptor.substring(javaType.length() + 2, descriptor.length() - 1);
    }
    
    int i = descriptor.indexOf('(');
    int j = descriptor.lastIndexOf(')');
    
    // In the quoted form the part after ')' is empty; javaType replaces it below.
    String name = descriptor.substring(0, i);
    String arguments = descriptor.substring(i + 1, j);
    String type = descriptor.substring(j + 1, descriptor.length());
    
    if (javaType == null) {
      arguments = getJavaTypes(arguments);
      type = getJavaType(type).getFirst();
    }
    else
      type = javaType;
    
    String description;
    
    // Drops the 7 characters of ".<init>", so "spreadsheet.Position.<init>(II)V" gives
    // "constructor spreadsheet.Position(int, int)".
    if (name.endsWith(".<init>")) {
      name = name.substring(0, name.length() - 7);
      description = "constructor";
    }
    else
      description = "method " + type;
      
    javaDescriptor = String.format("%s %s(%s)", description, name, arguments);
  }
  
  /**
   * Converts one type per pass until the rest is empty, joining with ", "; "II" gives "int, int"
   * and an empty list gives "".
   */
  private String getJavaTypes(String descriptor) {
    StringBuilder builder = new StringBuilder();
    String rest = descriptor;
    Tuple type = null;
    
    while (true) {
      type = getJavaType(rest);
      
      builder.append(type.getFirst());
      
      rest = type.getSecond();
      
      if (rest.equals(""))
        break;
      else
        builder.append(", ");
    }
    
    return builder.toString();
  }
  
  private Tuple getJavaType(String descriptor) {
    int length = descriptor.length();
    
    if (length == 0)
      return new Tuple("", "");
      
    // Counts the leading '[' and turns each into a "[]" suffix, so "[[I" becomes "int[][]".
    int lastBracket = 0;
    while (descriptor.charAt(lastBracket) == '[')
      ++lastBracket;
    String arrayBrackets = descriptor.substring(0, lastBracket).replace("[", "[]");
    char type = descriptor.charAt(lastBracket);
    String rest = descriptor.substring(lastBracket + 1, length);
    String base = null;
    
    switch (type) {
    case 'B':
      base = "byte";
      break;
    case 'C':
      base = "char";
      break;
    case 'D':
      base = "double";
      break;
    case 'F':
      base = "float";
      break;
    case 'I':
      base = "int";
      break;
    case 'J':
      base = "long";
      break;
    case 'L':
      // An object type runs to ';', so "Ljava/lang/String;I" gives "java.lang.String" with "I"
      // left over.
      int i = rest.indexOf(';');
      base = rest.substring(0, i).replace("/", ".");
      rest = rest.substring(i + 1, rest.length());
      break;
    case 'S':
      base = "short";
      break;
    case 'V':
      base = "void";
      break;
    case 'Z':
      base = "boolean";
      break;
    }
    
    return new Tuple(base + arrayBrackets, rest);
  }
  
  private String join(String sep, String[] strings) {
    if (strings.length == 0)
      return "";
    
    StringBuilder builder = new StringBuilder(strings[0]);
    
    for (int i = 1; i < strings.length; ++i) {
      builder.append(sep);
      builder.append(strings[i]);
    }
    
    return builder.toString();
  }
  
  /**
   * Pairs one converted type with the descriptor text not yet parsed.
   */
  private class Tuple {
    private String first;
    private String second;
    
    public Tuple(String first, String second) {
      this.first = first;
      this.second = second;
    }
    
    public String getFirst() {
      return first;
    }
    
    public String getSecond() {
      return second;
    }
  }
}

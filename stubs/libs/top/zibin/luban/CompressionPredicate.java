// Stand-in for the Luban library (top.zibin.luban): decides which paths are compressed.
package top.zibin.luban;

public interface CompressionPredicate {

    /** False leaves the file at path as it is. */
    boolean apply(String path);
}

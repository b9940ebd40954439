// Stand-in for the unserved Luban library (top.zibin:Luban): decides per path whether to compress.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}

// Stand-in for the unserved Luban library (top.zibin:Luban): told on the main thread when a
// compression starts, and given the result file or the error.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

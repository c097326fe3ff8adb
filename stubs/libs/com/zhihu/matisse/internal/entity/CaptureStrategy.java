// Stand-in for the Matisse library (com.zhihu.matisse.internal.entity): where a camera capture is saved
// (the public or the app's own Pictures folder, sub-folder directory) and the FileProvider authority
// that hands the file to the camera.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}

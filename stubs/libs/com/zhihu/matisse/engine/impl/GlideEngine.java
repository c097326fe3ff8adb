// Stand-in for the Matisse library (com.zhihu.matisse.engine.impl): the thumbnail loader handed to the
// picker. The stand-in picker is the system's own, which draws its thumbnails itself, so nothing is
// asked of this engine.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}

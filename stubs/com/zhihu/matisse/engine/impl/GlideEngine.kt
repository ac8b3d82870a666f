// Stands in for Matisse's (com.zhihu.matisse.engine.impl) GlideEngine.
package com.zhihu.matisse.engine.impl

import com.zhihu.matisse.engine.ImageEngine

class GlideEngine : ImageEngine

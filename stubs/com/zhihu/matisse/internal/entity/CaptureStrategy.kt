// Stands in for Matisse's (com.zhihu.matisse.internal.entity) CaptureStrategy: where a camera capture is saved
// (public pictures folder or the app's own) and the FileProvider authority that shares it.
package com.zhihu.matisse.internal.entity

class CaptureStrategy(val isPublic: Boolean, val authority: String)

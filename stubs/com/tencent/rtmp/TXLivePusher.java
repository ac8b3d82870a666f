// Stand-in for LiteAV's TXLivePusher (com.tencent.rtmp), a native pusher; the app only names the type.
package com.tencent.rtmp;

public class TXLivePusher {
}

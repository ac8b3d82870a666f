package com.module.livepull;

import com.hoho.base.utils.CommonUtils;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for CommonUtils' JNI key functions (library "clinetsignature", which a JVM can't load):
 * shadowing the class has Robolectric instrument it, so its native methods return null and decrypt
 * hands a stream URL that isn't ciphertext back unchanged, as it does for plain text on a device.
 */
@Implements(CommonUtils.class)
public class ShadowCommonUtils {
}

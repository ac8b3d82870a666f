package com.hoho.base.utils

/** Key-value settings: the same MMKV store as MmkvStore (keys are shared between both names). */
typealias SpUtils = MmkvStore

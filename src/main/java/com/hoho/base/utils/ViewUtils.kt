package com.hoho.base.utils

/** The view helpers of AppUtils, under the name the home lists call them by. */
typealias ViewUtils = AppUtils

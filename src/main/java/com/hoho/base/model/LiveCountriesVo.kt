package com.hoho.base.model

/** A country entry of the live countries strip (LiveCountriesLayout.data). */
class LiveCountriesVo

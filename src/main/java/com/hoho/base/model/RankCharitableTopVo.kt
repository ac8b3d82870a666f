package com.hoho.base.model

/** Top-three row of the charitable (red packet giving) ranking; CharitableTopAdapter binds nothing of it yet. */
class RankCharitableTopVo

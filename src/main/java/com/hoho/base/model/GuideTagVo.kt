package com.hoho.base.model

/**
 * Gives a list of GuideTagVoItem its own class type and adds no members.
 */
class GuideTagVo : ArrayList<GuideTagVoItem>()

/*
 * Empty marker type with no members, used to tag classes.
 */
package com.hoho.base.ui

interface MarkerInterface

/*
 * Abstract class with no members, so it has no instances.
 */
package com.valritor.pics;

abstract class c_eDrawMode{
}

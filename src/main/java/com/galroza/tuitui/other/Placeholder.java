/*
 * Declares an empty package-private class with no members.
 */
package com.galroza.tuitui.other;

class Placeholder {}

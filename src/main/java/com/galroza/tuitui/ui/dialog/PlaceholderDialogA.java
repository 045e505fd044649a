/*
 * Package-private class declared empty, with no fields, constructors or methods.
 */
package com.galroza.tuitui.ui.dialog;

class PlaceholderDialogA {
}

/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.video.player.adapter;

class PlaceholderHolder {
}

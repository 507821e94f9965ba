/*
 * Declares the app-level Glide module with default options.
 */
package io.jalmezo

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class CustomAppGlideModule : AppGlideModule()

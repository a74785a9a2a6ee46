package com.telbevo.remember.ui.adapter

import android.graphics.drawable.Drawable
import app.feedback.ImageItemBinder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Hands the outcome of a row image's Glide load to its ImageItemBinder: a failed load gets the
 * placeholder treatment (applyPadding), a loaded drawable is passed to onDrawableLoaded. Both
 * return false, so Glide still sets the result on the target itself.
 */
class ImageItemRequestListener(private val binder: ImageItemBinder) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Every failure is handled the same way. The exception and isFirstResource are not looked
        // at.
        binder.applyPadding()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // isFirstResource is ignored, so every resource Glide delivers for this request reaches
        // onDrawableLoaded.
        binder.onDrawableLoaded(resource)
        return false
    }
}

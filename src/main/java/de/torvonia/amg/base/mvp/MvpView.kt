/*
 * Marker interface that bounds the view type presenters attach to.
 */
package de.torvonia.amg.base.mvp

interface MvpView

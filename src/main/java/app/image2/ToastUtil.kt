/*
 * Names app.toast.ToastMessenger as ToastUtil in this package.
 */
package app.image2

typealias ToastUtil = app.toast.ToastMessenger

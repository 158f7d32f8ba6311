package app.listeners

/**
 * The action of the permission button: MainActivity.runAction asks for the storage permission
 * again.
 */
object SubscribeAction

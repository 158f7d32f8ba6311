/*
 * Builds handlers for the main looper whose messages are asynchronous where the platform allows
 * it, and the object's init wraps one such handler in a HandlerContext.
 */
package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler
{
    @Volatile
    private var choreographer: Choreographer? = null

    init
    {
        // Any failure while creating the main-thread dispatcher is swallowed
        val dispatcher: HandlerDispatcher? = runCatching { HandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    fun createHandler(looper: Looper): Handler
    {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // From API 28, Handler.createAsync is looked up by reflection and called statically; a
            // reflection failure here is not caught.
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        }
        else try
        {
            // On older versions the constructor taking an async flag is tried, and if it is absent
            // a plain Handler is returned.
            val constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            constructor.newInstance(looper, null, true)
        }
        catch (e: NoSuchMethodException)
        {
            Handler(looper)
        }
    }
}

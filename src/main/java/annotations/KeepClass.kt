package annotations

/** Marks a class that shrinking must keep whole (as androidx.annotation.Keep does). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class KeepClass

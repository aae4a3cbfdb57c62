package app.observe;

/**
 * A listener registered for events of type T through app.bus.Registrar. No code delivers to it or
 * calls a member of it.
 */
public interface Observer<T> {
}

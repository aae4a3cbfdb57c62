/*
 * Registers an observer for one event class and returns the registrar typed as T, so calls can be
 * chained.
 */
package app.bus;

import androidx.annotation.NonNull;

import app.observe.Observer;

public interface Registrar<T extends Registrar<T>> {

    @NonNull
    <U> T registerListener(
            @NonNull Class<U> cls,
            @NonNull Observer<? super U> observer
    );
}

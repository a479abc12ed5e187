package de.torvonia.common.core

import io.reactivex.c_2

interface TypedRequest<T> {
   fun completion(): c_2
   /**
    * T is erased at runtime, so the Class token carries the type.
    */
   fun valueType(): Class<T>
}

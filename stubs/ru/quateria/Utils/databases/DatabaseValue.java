// Stand-in for the maker's utility library's DatabaseValue mark: no registry reachable here serves that library.
package ru.quateria.Utils.databases;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DatabaseValue {
}

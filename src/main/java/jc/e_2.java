/*
 * Interface of eleven abstract methods. Several take an int index, one takes a String name, and i
 * returns another e_2.
 */
package jc;

import java.util.List;

public interface e_2 {

    int a(String name);

    String b();

    w8.c_2 c();

    int d();

    String e(int index);

    void g();

    List getAnnotations();

    List h(int index);

    e_2 i(int index);

    boolean isInline();

    boolean j(int index);
}

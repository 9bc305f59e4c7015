/*
 * Finds an element's neighbour in an array. Matches use HPObjectUtils.isEquals and stop at the
 * first occurrence; a null or empty array, or a missing target, gives the default.
 */
package com.seltano.ime.utils.help;

public class HPArrayUtils extends HPUtilsBase {

    public static <V> boolean isEmpty(V[] array) {
        return array == null || array.length == 0;
    }
    /**
     * Same as below with a null default.
     */
    public static <V> V getLast(V[] array, V target,boolean cycle) {
        return getLast(array,target,null,cycle);
    }
    /**
     * Returns the element before the target. With cycle the first element wraps around: in
     * {a,b,c}, target a gives c, or the default without cycle.
     */
    public static <V> V getLast(V[] array, V target, V defaultValue, boolean cycle) {
        if (isEmpty(array)) return defaultValue;
        int index = -1;
        for (int i = 0; i < array.length; i++) {
            if (HPObjectUtils.isEquals(target, array[i])) {
                index = i;
                break;
            }

        }
        if (index == -1) return defaultValue;
        if (index == 0) {
            if (cycle) {
                return array[array.length - 1];
            } else {
                return defaultValue;
            }
        }

        index--;
        return array[index];
    }

    public static <V> V getNext(V[] array, V target,boolean cycle) {
        return getNext(array,target,null,cycle);
    }

    /**
     * Returns the element after the target. In {a,b,c}, target c gives a with cycle, or the
     * default without it.
     */
    public static <V> V getNext(V[] array, V target, V defaultValue, boolean cycle) {
        if (isEmpty(array)) return defaultValue;
        int index = -1;
        for (int i = 0; i < array.length; i++) {
            if (HPObjectUtils.isEquals(target, array[i])) {
                index = i;
                break;
            }

        }
        if (index == -1) return defaultValue;
        if (index == array.length - 1) {
            if (cycle) {
                return array[0];
            } else {
                return defaultValue;
            }
        }
        index++;
        return array[index];
    }


}

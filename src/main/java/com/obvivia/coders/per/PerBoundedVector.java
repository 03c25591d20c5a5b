package com.obvivia.coders.per;

import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.VectorInfo;

/**
 * Base of the types whose size can be constrained (strings and lists). X.691 10.9.3: an
 * extensible size constraint adds a leading bit telling whether the size lies outside the root.
 */
abstract class PerBoundedVector extends PerCoderPrimitive
{
    /**
     * The size constraint of the type has an extension marker.
     */
    final boolean typeIsExtensible(VectorInfo info)
    {
        return info.isExtensible() && info.isBounded();
    }

    final boolean typeIsExtensible(ContainerInfo info)
    {
        return info.isExtensible() && info.isBounded();
    }

    /**
     * The size lies within the bounds of the root size constraint (or the type has none).
     */
    final boolean valueIsInExtensionRoot(int size, VectorInfo info)
    {
        return inBounds(size, info.getBounds());
    }

    final boolean valueIsInExtensionRoot(int size, ContainerInfo info)
    {
        return inBounds(size, info.getBounds());
    }

    private static boolean inBounds(int size, Bounds bounds)
    {
        if (bounds == null)
            return true;
        if (bounds.hasLowerBound() && size < bounds.getLowerBound())
            return false;
        return !(bounds.hasUpperBound() && size > bounds.getUpperBound());
    }
}

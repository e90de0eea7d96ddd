/*
 * Mutable holder for a CrossFadeFactory, null until assigned.
 */
package transition;

import crossfade.CrossFadeFactory;

public final class CrossFadeOptions {
    public CrossFadeFactory factory;
}

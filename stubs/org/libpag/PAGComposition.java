// Stand-in for libpag's PAGComposition (org.libpag, served by no registry here). libpag is a
// renderer and is not rebuilt: this is only the type the project hands to PAGView.
package org.libpag;

/** Something a PAGView can be given to play. */
public class PAGComposition {
}

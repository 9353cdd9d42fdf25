/*
 * Loads an ExamImageDescriptor's path as a class-path resource; the leading slash resolves it from
 * the root, not from this package.
 */
package de.vw.exam.client.utilities.util.image;

import org.eclipse.jface.resource.ImageDescriptor;

public class ImageHelper {

    public static ImageDescriptor getImageDescriptor(ExamImageDescriptor image) {
        return ImageDescriptor.createFromFile(ImageHelper.class, "/" + image.path);
    }
}

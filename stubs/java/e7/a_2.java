// Stand-in for the ImagePicker's image source enum (dhaval2404 ImagePicker's ImageProvider, not
// served) under its R8 name e7.a_2: where d7.b_2 takes the picture from.
package e7;

public enum a_2 {
    GALLERY,
    CAMERA
}

package app.sticker;

public class IconBehavior {
}

package app.sticker;

public class IconBehaviorAlt extends IconBehavior {
}

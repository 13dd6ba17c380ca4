package app.sticker;

public abstract class Sticker {
}

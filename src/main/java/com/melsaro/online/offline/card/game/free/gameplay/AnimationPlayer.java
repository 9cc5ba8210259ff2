package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.w3c.dom.Element;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

public final class AnimationPlayer {
	private Animation animation;

	public final void read(InputStream input) {
		try {
			ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
			reader.setInput(ImageIO.createImageInputStream(input));
			Element screen = child(reader.getStreamMetadata().getAsTree("javax_imageio_gif_stream_1.0"), "LogicalScreenDescriptor");
			BufferedImage canvas = new BufferedImage(attr(screen, "logicalScreenWidth"), attr(screen, "logicalScreenHeight"), BufferedImage.TYPE_INT_ARGB);
			TextureRegion[] frames = new TextureRegion[reader.getNumImages(true)];
			float delay = 0;
			for (int i = 0; i < frames.length; i++) {
				Object meta = reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
				Element at = child(meta, "ImageDescriptor"), control = child(meta, "GraphicControlExtension");
				String disposal = control == null ? "none" : control.getAttribute("disposalMethod");
				if (i == 0 && control != null)
					delay = attr(control, "delayTime") / 100f;
				BufferedImage previous = disposal.equals("restoreToPrevious") ? new BufferedImage(canvas.getColorModel(), canvas.copyData(null), false, null) : null;
				BufferedImage image = reader.read(i);
				int x = attr(at, "imageLeftPosition"), y = attr(at, "imageTopPosition");
				Graphics2D g = canvas.createGraphics();
				g.drawImage(image, x, y, null);
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write(canvas, "png", png);
				frames[i] = new Sprite(new Texture(new Pixmap(png.toByteArray(), png.size())));
				if (disposal.equals("restoreToBackgroundColor")) {
					g.setComposite(AlphaComposite.Clear);
					g.fillRect(x, y, image.getWidth(), image.getHeight());
				} else if (previous != null)
					canvas = previous;
				g.dispose();
			}
			animation = new Animation(delay > 0 ? delay : 0.1f, frames);
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static Element child(Object tree, String name) {
		return (Element) ((IIOMetadataNode) tree).getElementsByTagName(name).item(0);
	}

	private static int attr(Element element, String name) {
		return Integer.parseInt(element.getAttribute(name));
	}

	public final Animation getAnimation() {
		return animation;
	}
}

/*
 * Lazily created singleton that hands out shared rendering objects for an 800 by 480 virtual
 * screen (a camera, a batch and a stage) and holds shared game data such as language string tables
 * and leaderboard and online player lists. Each getter builds its object on first use and returns
 * the same one afterwards. Two static helpers stand apart from the instance: one builds a fresh
 * font from a bundled OpenType file, and the other cuts a circular image out of a sprite into a
 * new texture.
 */
package com.melsaro.online.offline.card.game.free;

import com.badlogic.gdx.Gdx;
import android.util.FloatMath;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.melsaro.online.offline.card.game.free.gameplay.LeaderBoardPlayers;
import com.melsaro.online.offline.card.game.free.gameplay.MyServer;
import com.melsaro.online.offline.card.game.free.gameplay.OnlinePlayers;

import java.util.Vector;

import jxl.Sheet;

public final class CasinoStore
{
  public static Vector<String> englishStrings;
  public static Vector<Vector<String>> languageStrings;
  public static Sheet sheet;
  public static CasinoStore storeInstance;
  public Batch batch;
  private OrthographicCamera camera;
  public boolean dontDeduct;
  public Sprite fbImage;
  public Vector<LeaderBoardPlayers> levelPlayers;
  public MyServer playingMode;
  public Vector<LeaderBoardPlayers> topPlayers;
  public Vector<OnlinePlayers> onlinePlayers = new Vector();
  public ShapeRenderer shapeRenderer;
  private Stage stage;
  private Batch stageBatch = new Batch();
  
  public static CasinoStore getInstance()
  {
    if (storeInstance == null) {
      storeInstance = new CasinoStore();
    }
    return storeInstance;
  }
  
  public final OrthographicCamera getCamera()
  {
    if (camera == null)
    {
      camera = new OrthographicCamera();
      Vector3 vector = this.camera.up;
      vector.x = 0.0F;
      vector.y = 1.0F;
      vector.z = 0.0F;
      vector = this.camera.direction;
      vector.x = 0.0F;
      vector.y = 0.0F;
      vector.z = -1.0F;
      vector = this.camera.position;
      // With the default zoom of 1 the camera sits at (400, 240), the centre of the view, so world
      // point (0, 0) maps to the bottom-left corner.
      float halfWidth = this.camera.zoom * 800.0F / 2.0F;
      float halfHeight = this.camera.zoom * 480.0F / 2.0F;
      vector.x = halfWidth;
      vector.y = halfHeight;
      vector.z = 0.0F;
      this.camera.viewportWidth = 800.0F;
      this.camera.viewportHeight = 480.0F;
      // update recomputes the camera's matrices from the fields set above; without it the new
      // position and viewport would not take effect.
      this.camera.update();
    }
    return this.camera;
  }
  
  public final Batch getSpriteBatch()
  {
    if (batch == null) {
      batch = new Batch();
    }
    return batch;
  }
  
  /**
   * Each call generates a new 20-pixel font limited to the listed characters, so the caller owns
   * it; the generator is disposed at once because the font keeps its own glyph textures.
   */
  public static BitmapFont getNewFont()
  {
    AndroidFileHandle handle = new AndroidFileHandle(Gdx.files.assets, "MyriadPro-Regular.otf", Files.FileType.Internal);
    FreeTypeFontGenerator generator = new FreeTypeFontGenerator(handle);
    BitmapFont font = generator.generateFont(20, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\-`~!@#$%^&*()_+{}|:\"<>?=");
    generator.dispose();
    return font;
  }
  
  // Cuts the largest centred circle out of the sprite's region into a new texture.
  public static Sprite clip(Sprite sprite)
  {
    // The texture data must be prepared before its pixmap can be consumed.
    TextureData data = sprite.texture.data;
    if (!data.isPrepared()) {
      data.prepare();
    }
    Pixmap source = data.consumePixmap();
    int height = sprite.regionHeight;
    int width = sprite.regionWidth;
    int radius;
    // The radius is half the shorter side; a 100 by 60 region gives radius 30, diameter 60, padX
    // 20 and padY 0.
    if (width < height) {
      radius = width / 2;
    } else {
      radius = height / 2;
    }
    int diameter = radius << 1;
    int[] pixels = new int[diameter * diameter];
    int padX = (sprite.regionWidth - diameter) / 2;
    int padY = (sprite.regionHeight - diameter) / 2;
    Vector2 center = new Vector2(width / 2, height / 2);
    int index = 0;
    // Pixels are filled row by row, matching the row-major order of the RGBA8888 buffer they are
    // copied into.
    for (int i = 0; i < diameter; i++)
    {
      for (int j = 0; j < diameter; j++)
      {
        float dx = padX + j - center.x;
        float dy = padY + i - center.y;
        // Points within the radius of the region's centre copy the source pixel; u and v are
        // scaled by the texture size to turn the region's texture coordinates into pixel offsets.
        if (FloatMath.sqrt(dx * dx + dy * dy) <= radius)
        {
          int x = padX + Math.round(sprite.u * sprite.texture.data.getWidth()) + j;
          int y = padY + Math.round(sprite.v * sprite.texture.data.getHeight()) + i;
          pixels[index++] = Gdx2DPixmap.getPixel(source.pixmap.basePtr, x, y);
        }
        else
        {
          pixels[index++] = Color.CLEAR.toIntBits();
        }
      }
    }
    Pixmap.setFilter$7680c3ab$13462e();
    Pixmap clipped = new Pixmap(diameter, diameter, Pixmap.Format.RGBA8888);
    if (clipped.disposed) {
      throw new GdxRuntimeException("Pixmap already disposed");
    }
    clipped.pixmap.pixelPtr.asIntBuffer().put(pixels);
    // A blank texture of the same size is filled through OpenGL, which requires it to be
    // unmanaged.
    Texture texture = new Texture(diameter, diameter, Pixmap.Format.RGBA8888);
    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    if (texture.data.isManaged()) {
      throw new GdxRuntimeException("can't draw to a managed texture");
    }
    // Binding first makes glTexSubImage2D write into this texture.
    texture.bind();
    GL20 gl = Gdx.gl;
    int clippedWidth = clipped.pixmap.width;
    int clippedHeight = clipped.pixmap.height;
    int glInternalFormat = clipped.pixmap.getGLInternalFormat();
    int glType = clipped.pixmap.getGLType();
    if (clipped.disposed) {
      throw new GdxRuntimeException("Pixmap already disposed");
    }
    // 3553 = GL_TEXTURE_2D
    gl.glTexSubImage2D(3553, 0, 0, 0, clippedWidth, clippedHeight, glInternalFormat, glType, clipped.pixmap.pixelPtr);
    // The pixmap can be freed once its pixels are uploaded to the texture.
    clipped.dispose();
    return new Sprite(texture);
  }
  
  /**
   * Each call clears focus and removes all actors from the root, so every caller gets an empty
   * stage; the stretch viewport fills the screen regardless of aspect ratio.
   */
  public final Stage getStage()
  {
    if (stage == null) {
      stage = new Stage(new ScalingViewport(Scaling.stretch));
    }
    Stage current = stage;
    current.scrollFocus = null;
    current.keyboardFocus = null;
    current.cancelTouchFocusExcept(null, null);
    current.root.clear();
    return stage;
  }
}

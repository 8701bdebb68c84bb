/*
 * Keeps a scaled image's tile size and a cached grid origin. p_arrangeSprites recomputes that
 * origin from the viewport and parallax factors, and runs when the image changes inside a scene,
 * when the node joins a scene and on every update. p_draw paints tiles from the origin rightward
 * and downward until the viewport's right and bottom edges are covered.
 */
package com.valritor.pics;

//Draws an image tiled across the viewport, offset according to the parallax factors.
class c_TiledBackground extends c_Node2d{
	public final c_TiledBackground m_TiledBackground_new(c_Image t_img,float t_zoom){
		super.m_Node2d_new();
		p_setAnchorPoint(0.0f,0.0f);
		m__tileScale=t_zoom;
		p_setImage(t_img);
		return this;
	}
	float m__tileScale;
	c_Image m__image;
	public final void p_setImage(c_Image t_img){
		this.m__image=t_img;
		this.m__tileWidth=(float)(this.m__image.p_Width())*m__tileScale;
		// E.g. a 64-pixel image at zoom 0.5 gives 32-pixel tiles.
		this.m__tileHeight=(float)(this.m__image.p_Height())*m__tileScale;
		// A new tile size needs a new arrangement even where the viewport has not moved.
		m__isInitialized=false;
		if(p_scene()!=null){
			p_arrangeSprites();
		}
	}
	float m__tileWidth;
	float m__tileHeight;
	public final c_TiledBackground m_TiledBackground_new2(){
		super.m_Node2d_new();
		return this;
	}
	boolean m__isInitialized;
	float m__prevViewportX;
	float m__prevViewportY;
	float m_parallaxFactorX;
	float m__leftTilePos;
	float m_parallaxFactorY;
	float m__topTilePos;
	public final void p_arrangeSprites(){
		c_Node2d t_viewport=p_scene().m_viewport;
		// The first call after a new image always computes; later calls skip when the viewport has
		// not moved.
		if(m__isInitialized && t_viewport.p_x()==this.m__prevViewportX && t_viewport.p_y()==this.m__prevViewportY){
			return;
		}
		float t_diff=(t_viewport.p_x()-p_x())*this.m_parallaxFactorX;
		// Wraps the parallax offset into [0, tileWidth) so the first column starts at or left of
		// the viewport edge; e.g. viewport x 100, node x 0, factor 0.5, tile 64 gives diff 50 and
		// origin 50, while diff -10 wraps to 54 and origin 46.
		this.m__leftTilePos=t_viewport.p_x()-(t_diff-(float)Math.floor((double)(t_diff/this.m__tileWidth))*this.m__tileWidth);
		float t_diff2=(t_viewport.p_y()-p_y())*this.m_parallaxFactorY;
		this.m__topTilePos=t_viewport.p_y()-(t_diff2-(float)Math.floor((double)(t_diff2/this.m__tileHeight))*this.m__tileHeight);
		m__isInitialized=true;
		this.m__prevViewportX=t_viewport.p_x();
		this.m__prevViewportY=t_viewport.p_y();
	}
	public final void p_setScene(c_Scene t_value){
		super.p_setScene(t_value);
		p_arrangeSprites();
	}
	boolean m__hasCustomColor;
	int m__color[];
	public final void p_setColor(int t_r,int t_g,int t_b){
		this.m__hasCustomColor=true;
		this.m__color[0]=t_r;
		this.m__color[1]=t_g;
		this.m__color[2]=t_b;
		// Only a visible background asks the director to redraw.
		if(p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	public final void p_setColor2(int[] t_rgb){
		p_setColor(t_rgb[0],t_rgb[1],t_rgb[2]);
	}
	public final void p_update(int t_dt){
		super.p_update(t_dt);
		p_arrangeSprites();
	}
	public final void p_draw(){
		if(!p_visible()){
			return;
		}
		c_Node2d t_viewport=p_scene().m_viewport;
		bb_graphics.g_PushMatrix();
		float t_oldAlpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(p_alpha());
		if(m__hasCustomColor){
			bb_graphics.g_SetColor((float)(this.m__color[0]),(float)(this.m__color[1]),(float)(this.m__color[2]));
		}
		bb_graphics.g_Translate(this.m__leftTilePos,this.m__topTilePos);
		// A top-left handle makes each image fill the grid cell at its (x, y).
		this.m__image.p_SetHandle(0.0f,0.0f);
		int t_i=0;
		float t_x;
		// The do-while loops draw at least one tile per axis, which is the whole row or column
		// when tiling on that axis is off.
		do{
			t_x=(float)(t_i)*this.m__tileWidth;
			int t_j=0;
			float t_y;
			do{
				t_y=(float)(t_j)*this.m__tileHeight;
				bb_graphics.g_DrawImage2(this.m__image,t_x,t_y,0.0f,m__tileScale,m__tileScale,0);
				t_j=t_j+1;
			}while(!(m_isTiledY==false || this.m__topTilePos+t_y+this.m__tileHeight>=t_viewport.p_bottom()));
			t_i=t_i+1;
		}while(!(m_isTiledX==false || this.m__leftTilePos+t_x+this.m__tileWidth>=t_viewport.p_right()));
		if(m__hasCustomColor){
			// Back to white so later drawing is not tinted.
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		bb_graphics.g_SetAlpha(t_oldAlpha);
		bb_graphics.g_PopMatrix();
	}
	boolean m_isTiledY;
	boolean m_isTiledX;
	public c_TiledBackground(){
		m__tileScale=0.0f;
		m__image=null;
		m__tileWidth=0.0f;
		m__tileHeight=0.0f;
		m__isInitialized=false;
		m__prevViewportX=0.0f;
		m__prevViewportY=0.0f;
		m_parallaxFactorX=1.0f;
		m__leftTilePos=0.0f;
		m_parallaxFactorY=1.0f;
		m__topTilePos=0.0f;
		m__hasCustomColor=false;
		m__color=new int[3];
		m_isTiledY=true;
		m_isTiledX=true;
	}
}

/*
 * Scrollable strip of equal-sized tiles, laid out in one row or one column on a child scroll layer
 * that is moved to scroll. p_receiveInput runs each touch gesture as a small state machine. A hit
 * inside the carousel starts it. Dragging past the director's scroll threshold moves the layer. A
 * fast release hands the motion to a reused friction action, and a release without movement
 * reports a tile tap through the callback. Scroll limits are recomputed on each p_addTile and
 * clamp direct position changes as well as bounding the fling. p_onActionComplete refreshes the
 * arrow sprites once a fling ends.
 */
package com.valritor.pics;

class c_Carousel extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback {
    boolean m_isVertical = false;
    int m_id = 0;
    c_ICarouselCallback m_callback = null;
    c_Node2d m_scrollLayer = null;
    c_AccelerateAction m_friction = null;
    float m_speedThreshold = .0f;
    c_ArrayList4 m_tiles = new c_ArrayList4().m_ArrayList_new();
    /**
     * Overscroll allowed past either end; it widens both limits by the same amount.
     */
    float m_scrollLimitExtension = .0f;
    /**
     * Scroll-layer positions run from m_backScrollLimit (last tile at the far edge) up to
     * m_forwardScrollLimit (first tile at the start edge).
     */
    float m_forwardScrollLimit = .0f;
    float m_backScrollLimit = .0f;
    c_Sprite m_backArrow = null;
    c_Sprite m_forwardArrow = null;
    boolean m_enabled = true;
    boolean m_hadTouch = false;
    /**
     * Touch samples: down* is where the gesture began, last* is the most recent drag sample and
     * prev* the one before it, used to measure the release speed.
     */
    float m_downX = .0f;
    float m_downY = .0f;
    int m_downMs = 0;
    float m_lastDownX = .0f;
    float m_lastDownY = .0f;
    float m_prevDownX = .0f;
    float m_prevDownY = .0f;
    int m_lastDownMs = 0;
    int m_prevDownMs = 0;
    boolean m_moveDetected = false;
    /**
     * Scroll-layer position when the touch began; each drag offset is added to it afresh rather
     * than accumulated.
     */
    float m_scrollLayerPos = .0f;
    /**
     * Seconds a fling takes to decelerate to rest, since the deceleration is set to the start
     * speed divided by this.
     */
    float m_slowdownTime = 1.5f;
    public final c_Carousel m_Carousel_new(int t_id,c_ICarouselCallback t_callback,float t_width,float t_height,boolean t_vertical) {
        super.m_Node2d_new();
        m_isVertical=t_vertical;
        m_id=t_id;
        m_callback=t_callback;
        p_setSize(t_width,t_height,true,true);
        // Tiles are children of this 1x1 layer, so moving the layer scrolls them all together;
        // anchor (0,0) at (0,0) makes its position equal to the scroll offset.
        m_scrollLayer=(new c_Node2d()).m_Node2d_new();
        m_scrollLayer.p_setSize(1.0f,1.0f,true,true);
        m_scrollLayer.p_setAnchorPoint(.0f,.0f);
        m_scrollLayer.p_setPosition(.0f,.0f);
        p_addChild(m_scrollLayer);
        // One friction action is created here and reused by every fling, with this carousel as its
        // completion callback.
        m_friction=(new c_AccelerateAction()).m_AccelerateAction_new(.0f,.0f,this);
        // Minimum release speed for a fling, in pixels per second: 5% of the screen diagonal, e.g.
        // 1080x1920 gives about 110.
        m_speedThreshold=(float)(Math.sqrt((float)(bb_app.g_DeviceHeight()*bb_app.g_DeviceHeight()+bb_app.g_DeviceWidth()*bb_app.g_DeviceWidth())))*0.05f;
        return this;
    }
    /**
     * Bare constructor: the scroll layer and friction stay null.
     */
    public final c_Carousel m_Carousel_new2() {
        super.m_Node2d_new();
        return this;
    }
    public final void p_updateScrollLimits(float t_tileSize) {
        m_forwardScrollLimit=m_scrollLimitExtension;
        if(m_isVertical){
            // Example: width 800, six 200-wide tiles and no extension give limits -400..0; with
            // three tiles the back limit would be 200, so it is capped to 0 and the strip cannot
            // scroll.
            m_backScrollLimit=p_height()-t_tileSize*((float)(m_tiles.p_Size()))-m_scrollLimitExtension;
        }else{
            m_backScrollLimit=p_width()-t_tileSize*((float)(m_tiles.p_Size()))-m_scrollLimitExtension;
        }
        if(m_backScrollLimit>m_forwardScrollLimit){
            m_backScrollLimit=m_forwardScrollLimit;
        }
    }
    public final void p_addTile(c_Node2d t_tile) {
        t_tile.p_setAnchorPoint(.0f,.0f);
        if(m_isVertical){
            // Each tile goes at its index times its own size, and the limits use the newest tile's
            // size, so layout and limits assume all tiles share one size.
            t_tile.p_setPosition(.0f,(float)(m_tiles.p_Size())*t_tile.p_height());
        }else{
            t_tile.p_setPosition((float)(m_tiles.p_Size())*t_tile.p_width(),.0f);
        }
        m_tiles.p_Add2(t_tile);
        m_scrollLayer.p_addChild(t_tile);
        if(m_isVertical){
            p_updateScrollLimits(t_tile.p_height());
        }else{
            p_updateScrollLimits(t_tile.p_width());
        }
    }
    public final float p_getScrollPosition() {
        if(m_isVertical){
            return m_scrollLayer.p_y();
        }else{
            return m_scrollLayer.p_x();
        }
    }
    /**
     * The back arrow shows once scrolled away from the start; the forward arrow shows while more
     * tiles lie beyond the far edge.
     */
    public final void p_setArrowVisibility(float t_pos) {
        if(m_backArrow!=null){
            m_backArrow.p_visible2(t_pos<m_forwardScrollLimit);
        }
        if(m_forwardArrow!=null){
            m_forwardArrow.p_visible2(t_pos>m_backScrollLimit);
        }
    }
    public final void p_setScrollPosition(float t_pos) {
        t_pos=bb_math.g_Clamp2(t_pos,m_backScrollLimit,m_forwardScrollLimit);
        // Clears running actions, so a direct set, including each drag step, stops any fling in
        // progress.
        m_scrollLayer.p_removeAllActions();
        if(m_isVertical){
            m_scrollLayer.p_setPosition(m_scrollLayer.p_x(),t_pos);
        }else{
            m_scrollLayer.p_setPosition(t_pos,m_scrollLayer.p_y());
        }
        p_setArrowVisibility(t_pos);
    }
    public final void p_returnTileTap(c_Node2d t_node,float t_x,float t_y) {
        if(m_callback!=null){
            m_callback.p_onCarouselTileTap(m_id,t_node,t_x,t_y);
        }
    }
    public final boolean p_receiveInput() {
        if(p_visible() && m_enabled){
            float t_x=bb_input.g_TouchX(0);
            float t_y=bb_input.g_TouchY(0);
            // Touch began this frame: claim it only if it is inside the carousel, record the start
            // sample and stop any fling so the strip can be caught mid-motion.
            if(bb_input.g_TouchHit(0)!=0){
                if(p_containsPoint(t_x,t_y)){
                    m_hadTouch=true;
                    m_downX=t_x;
                    m_downY=t_y;
                    m_downMs=bb_app.g_Millisecs();
                    m_prevDownX=t_x;
                    m_lastDownX=t_x;
                    m_prevDownY=t_y;
                    m_lastDownY=t_y;
                    m_prevDownMs=m_downMs;
                    m_lastDownMs=m_downMs;
                    m_moveDetected=false;
                    m_scrollLayer.p_removeAllActions();
                    if(m_isVertical){
                        m_scrollLayerPos=m_scrollLayer.p_y();
                    }else{
                        m_scrollLayerPos=m_scrollLayer.p_x();
                    }
                    return true;
                }else{
                    return false;
                }
            }else{
                if(m_hadTouch){
                    if(bb_input.g_TouchDown(0)!=0){
                        float t_dx=t_x-m_downX;
                        float t_dy=t_y-m_downY;
                        // Movement counts only along the scroll axis and only past the global
                        // threshold, so small jitter still ends as a tap.
                        if(!m_moveDetected){
                            if((!m_isVertical && bb_math.g_Abs2(t_dx)>bb_director.g_scrollThreshold)
                            || (m_isVertical && bb_math.g_Abs2(t_dy)>bb_director.g_scrollThreshold)) {
                                m_moveDetected=true;
                            }
                        }
                        if(m_moveDetected){
                            if(m_isVertical){
                                p_setScrollPosition(m_scrollLayerPos+t_dy);
                                // The last sample shifts into prev before the new one is stored,
                                // keeping the final two drag samples for the release check.
                                m_prevDownY=m_lastDownY;
                                m_prevDownMs=m_lastDownMs;
                                m_lastDownY=t_y;
                                m_lastDownMs=bb_app.g_Millisecs();
                            }else{
                                p_setScrollPosition(m_scrollLayerPos+t_dx);
                                m_prevDownX=m_lastDownX;
                                m_prevDownMs=m_lastDownMs;
                                m_lastDownX=t_x;
                                m_lastDownMs=bb_app.g_Millisecs();
                            }
                        }
                        // While the finger is still down, the touch is claimed only after a move
                        // has been detected.
                        return m_moveDetected;
                    }else{
                        // Finger lifted after a drag. The speed of the final drag segment decides
                        // whether to fling, but the fling starts with the average speed of the
                        // whole gesture. Example: 600 px in 0.5 s gives 1200 px/s and a
                        // deceleration of 800 px/s², stopping after 1.5 s.
                        if(m_moveDetected){
                            float t_ms=(float)(bb_app.g_Millisecs()-m_downMs)/1000.0f;
                            float t_lastMs=(float)(bb_app.g_Millisecs()-m_prevDownMs)/1000.0f;
                            if(m_isVertical){
                                if(bb_math.g_Abs2(t_y-m_prevDownY)/t_lastMs>m_speedThreshold){
                                    m_scrollLayer.m_speed.m_x=.0f;
                                    m_scrollLayer.m_speed.m_y=(t_y-m_downY)/t_ms;
                                    m_friction.p_init4(.0f,-m_scrollLayer.m_speed.m_y/m_slowdownTime);
                                    // The speed bounds are -2e6..0 for a backward flick and 0..2e6
                                    // for a forward one, keeping the speed on its own side of
                                    // zero. The position bounds are the scroll limits on the
                                    // scroll axis.
                                    m_friction.p_setSpeedBounds(-2.0E+6f,((m_scrollLayer.m_speed.m_y<=.0f)?-2.0E+6f : .0f),2.0E+6f,((m_scrollLayer.m_speed.m_y>.0f)?2.0E+6f : .0f));
                                    m_friction.p_setPositionBounds(-2.0E+6f,m_backScrollLimit,2.0E+6f,m_forwardScrollLimit);
                                    m_scrollLayer.p_addAction(m_friction);
                                }
                            }else{
                                if(bb_math.g_Abs2(t_x-m_prevDownX)/t_lastMs>m_speedThreshold){
                                    m_scrollLayer.m_speed.m_x=(t_x-m_downX)/t_ms;
                                    m_scrollLayer.m_speed.m_y=.0f;
                                    m_friction.p_init4(-m_scrollLayer.m_speed.m_x/m_slowdownTime,.0f);
                                    m_friction.p_setSpeedBounds(((m_scrollLayer.m_speed.m_x<=.0f)?-2.0E+6f : .0f),-2.0E+6f,((m_scrollLayer.m_speed.m_x>.0f)?2.0E+6f : .0f),2.0E+6f);
                                    m_friction.p_setPositionBounds(m_backScrollLimit,-2.0E+6f,m_forwardScrollLimit,2.0E+6f);
                                    m_scrollLayer.p_addAction(m_friction);
                                }
                            }
                        }else{
                            // No move, so this is a tap: the first tile containing the release
                            // point gets it, and the touch is claimed.
                            if(p_containsPoint(m_downX,m_downY)){
                                for(int t_i=0;t_i<m_tiles.p_Size();t_i=t_i+1){
                                    c_Node2d t_t=m_tiles.p_Get2(t_i);
                                    if(t_t.p_containsPoint(t_x,t_y)){
                                        p_returnTileTap(t_t,t_x,t_y);
                                        m_hadTouch=false;
                                        return true;
                                    }
                                }
                            }
                        }
                        // Releases after a drag, and taps that miss every tile, end the gesture
                        // and return false.
                        m_hadTouch=false;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Runs when the friction action finishes. During a fling nothing updates the arrows, so they
     * are refreshed here from the resting position.
     */
    public final void p_onActionComplete(c_Action t_action,c_Node2d t_node) {
        float t_pos=m_scrollLayer.p_x();
        if(m_isVertical){
            t_pos=m_scrollLayer.p_y();
        }
        p_setArrowVisibility(t_pos);
    }
}
